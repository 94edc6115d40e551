/*
 * Pair of offsets marking one wrapped segment of a text line.
 */
package dorratix.net.tentec;

class c_TxtInterval
{
	int m_InitOffset;
	int m_EndOffset;
	public c_TxtInterval()
	{
		m_InitOffset = 0;
		m_EndOffset = 0;
	}
	public final c_TxtInterval m_TxtInterval_new()
	{
		return this;
	}
}
