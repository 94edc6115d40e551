/*
 * Static helpers for string slicing with a 1-based Mid, a millisecond clock shifted by
 * m__AdjustMillisecs, and a rectangle overlap test.
 */
package dorratix.net.tentec;

class c_OVINE extends Object{
	static int m__AdjustMillisecs;
	static int m_ovine_millisecs;
	/**
	 * n is clamped to the string length, so an oversized n returns the whole string.
	 */
	public static String m_Left(String t_str,int t_n){
		if(t_n>t_str.length()){
			t_n=t_str.length();
		}
		return bb_std_lang.slice(t_str,0,t_n);
	}
	public static int m_oCalcMillisecs(){
		m_ovine_millisecs=bb_app.g_Millisecs()-m__AdjustMillisecs;
		return m_ovine_millisecs;
	}
	public static String m_Mid(String t_str,int t_pos,int t_size){
		if(t_pos>t_str.length()){
			return "";
		}
		// t_pos is 1-based; a start before the string shortens the size by the overshoot, so
		// Mid("abcdef",0,3) gives pos -1, then size 2 and pos 0, returning "ab".
		t_pos=t_pos-1;
		if(t_size<0){
			return bb_std_lang.slice(t_str,t_pos);
		}
		if(t_pos<0){
			t_size=t_size+t_pos;
			t_pos=0;
		}
		if(t_pos+t_size>t_str.length()){
			t_size=t_str.length()-t_pos;
		}
		return bb_std_lang.slice(t_str,t_pos,t_pos+t_size);
	}
	public static int m_oMillisecs(){
		// Returns the value cached by the last m_oCalcMillisecs call, not a fresh reading.
		return m_ovine_millisecs;
	}
	public static String m_Right(String t_str,int t_n){
		if(t_n>t_str.length()){
			t_n=t_str.length();
		}
		return bb_std_lang.slice(t_str,t_str.length()-t_n);
	}
	public static int m_RectsOverlap(int t_x0,int t_y0,int t_w0,int t_h0,int t_x2,int t_y2,int t_w2,int t_h2){
		// The first rectangle is given by its centre and the second by its top-left corner; edges
		// that only touch count as overlapping.
		t_x0-=t_w0/2;
		t_y0-=t_h0/2;
		return t_x0<=t_x2+t_w2 && t_x0+t_w0>=t_x2 && t_y0<=t_y2+t_h2 && t_y0+t_h0>=t_y2 ? 1 : 0;
	}
}
