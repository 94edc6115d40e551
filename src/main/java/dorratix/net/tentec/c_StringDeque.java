/*
 * Deque of strings whose constructors forward to c_Deque, optionally seeding it from an array.
 */
package dorratix.net.tentec;

class c_StringDeque extends c_Deque
{
	public c_StringDeque()
	{
	}
	public final c_StringDeque m_StringDeque_new()
	{
		super.m_Deque_new();
		return this;
	}
	public final c_StringDeque m_StringDeque_new2(String[] t_arr)
	{
		super.m_Deque_new2(t_arr);
		return this;
	}
}
