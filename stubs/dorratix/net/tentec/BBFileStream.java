// Stands in for the Monkey X runtime: the native file stream under brl.filestream.
package dorratix.net.tentec;

import java.io.IOException;
import java.io.RandomAccessFile;

class BBFileStream{
	RandomAccessFile _file;

	/**
	 * Mode "r" reads, "w" creates or empties the file, "u" reads and writes keeping what is
	 * there. False when the file cannot be opened.
	 */
	boolean Open(String path,String mode){
		Close();
		try{
			if(mode.equals("r")){
				_file=new RandomAccessFile(path,"r");
			}else if(mode.equals("w")){
				_file=new RandomAccessFile(path,"rw");
				_file.setLength(0);
			}else if(mode.equals("u")){
				_file=new RandomAccessFile(path,"rw");
			}else{
				return false;
			}
			return true;
		}catch(IOException e){
			Close();
			return false;
		}
	}
	int Length(){
		try{
			return (int)_file.length();
		}catch(IOException e){
			return 0;
		}
	}
	int Seek(int pos){
		try{
			_file.seek(pos);
			return (int)_file.getFilePointer();
		}catch(IOException e){
			return 0;
		}
	}
	/**
	 * Writes count bytes of buf from offset at the current position; the number written.
	 */
	int Write(BBDataBuffer buf,int offset,int count){
		try{
			_file.write(buf._data,offset,count);
			return count;
		}catch(IOException e){
			return 0;
		}
	}
	void Close(){
		if(_file!=null){
			try{
				_file.close();
			}catch(IOException e){
			}
			_file=null;
		}
	}
}
