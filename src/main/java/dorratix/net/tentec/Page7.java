/*
 * Page 7 sets only its page number in setup; drawing and updating do nothing and return 0.
 */
package dorratix.net.tentec;

class Page7 extends PageType
{
	public final Page7 initPage7()
	{
		super.m_Pagetype_new();

		return this;
	}

	@Override
	public final int p_oSetup()
	{
		m_pagenum = 7;

		return 0;
	}

	@Override
	public final int p_oDrawMe()
	{
		return 0;
	}

	@Override
	public final int p_oUpdateMe()
	{

		return 0;
	}
}
