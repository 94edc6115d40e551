/*
 * Abstract output stream: subclasses write a range of a data buffer and close.
 */
package dorratix.net.tentec;

abstract class c_Stream
{
	public c_Stream()
	{
	}
	public final c_Stream m_Stream_new()
	{
		return this;
	}
	public abstract int p_Write(c_DataBuffer t_buffer,int t_offset,int t_count);
	public abstract void p_Close();
}
