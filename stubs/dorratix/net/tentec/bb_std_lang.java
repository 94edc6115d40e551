// Stands in for the Monkey X runtime: the language helpers (strings, arrays, print, error).
package dorratix.net.tentec;

import java.lang.reflect.Array;
import java.util.ArrayList;
import java.util.Arrays;

class bb_std_lang{
	static final float D2R=(float)(Math.PI/180.0);
	static final String[] emptyStringArray=new String[0];

	static int length(Object[] a){
		return a.length;
	}
	static int length(int[] a){
		return a.length;
	}
	/**
	 * Splits at every occurrence of the literal separator and keeps empty and trailing pieces:
	 * split("",";") is [""], split("a\n","\n") is ["a",""].
	 */
	static String[] split(String s,String sep){
		if(sep.length()==0){
			return new String[]{s};
		}
		ArrayList<String> parts=new ArrayList<String>();
		int from=0;
		int at;
		while((at=s.indexOf(sep,from))!=-1){
			parts.add(s.substring(from,at));
			from=at+sep.length();
		}
		parts.add(s.substring(from));
		return parts.toArray(new String[0]);
	}
	/**
	 * Literal, every occurrence; an empty find leaves the text as it is.
	 */
	static String replace(String s,String find,String with){
		if(find.length()==0){
			return s;
		}
		return s.replace(find,with);
	}
	static String slice(String s,int from){
		return slice(s,from,s.length());
	}
	/**
	 * Negative indices count from the end; out-of-range indices are clamped, so this never throws.
	 */
	static String slice(String s,int from,int to){
		int n=s.length();
		from=clampIndex(from,n);
		to=clampIndex(to,n);
		return from<to ? s.substring(from,to) : "";
	}
	static Object sliceArray(Object[] a,int from){
		return sliceArray(a,from,a.length);
	}
	/**
	 * Copy of a[from..to) with the same runtime element type, indices as in slice.
	 */
	static Object sliceArray(Object[] a,int from,int to){
		int n=a.length;
		from=clampIndex(from,n);
		to=Math.max(from,clampIndex(to,n));
		return Arrays.copyOfRange(a,from,to);
	}
	private static int clampIndex(int i,int n){
		if(i<0){
			i+=n;
		}
		return Math.max(0,Math.min(n,i));
	}
	/**
	 * New array of n strings, old items kept, new slots "".
	 */
	static String[] resize(String[] a,int n){
		String[] r=stringArray(n);
		System.arraycopy(a,0,r,0,Math.min(n,a.length));
		return r;
	}
	/**
	 * New array of n items of type elem, old items kept, new slots null.
	 */
	static Object resize(Object[] a,int n,Class<?> elem){
		Object[] r=(Object[])Array.newInstance(elem,n);
		System.arraycopy(a,0,r,0,Math.min(n,a.length));
		return r;
	}
	static String[] stringArray(int n){
		String[] r=new String[n];
		Arrays.fill(r,"");
		return r;
	}
	static void print(String s){
		System.out.println(s);
	}
	/**
	 * A runtime error. The empty message is the app's way to quit: the Activity is finished.
	 */
	static void error(String msg){
		if(msg.length()==0){
			if(BBAndroidGame._androidGame!=null){
				BBAndroidGame._androidGame._activity.finish();
			}
			return;
		}
		throw new RuntimeException(msg);
	}
}
