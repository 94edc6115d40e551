// Stands in for the Monkey X runtime: the file system module (brl.filesystem).
package dorratix.net.tentec;

import java.io.File;
import java.util.ArrayList;

class bb_FileSystem{
	/**
	 * Creates the folder and any missing parents; an existing folder is fine.
	 */
	static void g_CreateDir(String path){
		new File(path).mkdirs();
	}
	/**
	 * Names in the folder, relative to it ("sub/file" when recursive); hidden names (leading
	 * '.') only when asked. An empty array when the folder is missing, never null.
	 */
	static String[] g_LoadDir(String path,boolean recursive,boolean hidden){
		ArrayList<String> names=new ArrayList<String>();
		listDir(new File(path),"",recursive,hidden,names);
		return names.toArray(new String[0]);
	}
	private static void listDir(File dir,String prefix,boolean recursive,boolean hidden,ArrayList<String> names){
		String[] list=dir.list();
		if(list==null){
			return;
		}
		for(String name : list){
			if(!hidden && name.startsWith(".")){
				continue;
			}
			names.add(prefix+name);
			File f=new File(dir,name);
			if(recursive && f.isDirectory()){
				listDir(f,prefix+name+"/",true,hidden,names);
			}
		}
	}
	static void g_DeleteFile(String path){
		new File(path).delete();
	}
}
