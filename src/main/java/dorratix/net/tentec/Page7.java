package dorratix.net.tentec;

/**
 * This page only sets its number; drawing and updating do nothing.
 */
class Page7 extends PageType
{
	public final Page7 initPage7()
	{
		super.initPageType();

		return this;
	}

	@Override
	public final int setup()
	{
		pageNum = 7;

		return 0;
	}

	@Override
	public final int drawMe()
	{
		return 0;
	}

	@Override
	public final int updateMe()
	{

		return 0;
	}
}
