/*
 * Wraps BBDataBuffer allocation so a failed _New reports an error instead of returning.
 */
package dorratix.net.tentec;

class c_DataBuffer extends BBDataBuffer{
	public final c_DataBuffer m_DataBuffer_new(int t_length,boolean t_direct){
		if(!_New(t_length,t_direct)){
			bb_std_lang.error("Allocate DataBuffer failed");
		}
		return this;
	}
	public final c_DataBuffer m_DataBuffer_new2(){
		return this;
	}
}
