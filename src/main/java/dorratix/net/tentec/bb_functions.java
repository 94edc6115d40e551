/*
 * Wraps the platform alert dialog as a global function that returns 0, like the other generated
 * globals.
 */
package dorratix.net.tentec;

class bb_functions{
	/**
	 * Shows the message in an Android alert with an OK button. An empty title leaves the dialog
	 * with the message only.
	 */
	static public int g_showbox(String t_msg){
		tentec.showAlertDialog("",t_msg);
		return 0;
	}
}
