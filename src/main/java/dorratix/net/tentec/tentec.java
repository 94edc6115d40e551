package dorratix.net.tentec;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Environment;
import android.widget.Toast;

import java.io.File;

class tentec{

	public static AlertDialog.Builder alert; 

	static void showAlertDialog(String title, String message){
	
		alert = new AlertDialog.Builder(BBAndroidGame._androidGame._activity); 
				
		alert.setTitle(title);
		alert.setMessage(message);
		// The handler is empty because a dialog button dismisses the dialog by itself.
		alert.setPositiveButton("OK", new DialogInterface.OnClickListener() {
	  	/*
	   * onclick handler for the positive button
	   * @param dialog The Dialog the button belongs to
	   * @param whichButton Tells us which button has been clicked
		*/
		public void onClick(DialogInterface dialog, int whichButton) {
	    	}
		});

		// Dialogs must be shown on the UI thread; callers may be on the game thread, so only
		// show() is posted, on a final copy of this call's builder.
		final AlertDialog.Builder shown = alert;
		BBAndroidGame._androidGame._activity.runOnUiThread(new Runnable()
		{
			public void run()
			{
				shown.show();
			}
		});

	}
	
	static String getphotopath(){
		return  Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES).getPath();
	}
	
	static void showToast(String message){
	
		// The anonymous Runnable needs a final copy of the message.
		final String mess = message;
		
		BBAndroidGame._androidGame._activity.runOnUiThread(new Runnable()
		{
			public void run()
			{
				Toast.makeText(BBAndroidGame._androidGame._activity,
			   mess, Toast.LENGTH_SHORT).show();
			
			}
		});
	}
	

	static void launchBrowser(String address, String windowName){
	
		//Create the intent to start the browser
		Uri uriUrl = Uri.parse(address);
		Intent launchBrowserActivity = new Intent(Intent.ACTION_VIEW, uriUrl);
		BBAndroidGame._androidGame._activity.startActivity(launchBrowserActivity);

	}
	
	static void LaunchView(String address){
        File filen = new File(address);
        Intent viewer = new Intent(Intent.ACTION_VIEW);
        viewer.setDataAndType(Uri.fromFile(filen), "application/pdf");
        // NO_HISTORY keeps the PDF viewer out of the back stack once the user leaves it.
        viewer.setFlags(Intent.FLAG_ACTIVITY_NO_HISTORY);
        BBAndroidGame._androidGame._activity.startActivity(viewer);
	}
	
	
	static void LaunchViewPic(String address){
        File filen = new File(address);
       	Intent shareIntent  = new Intent(Intent.ACTION_SEND);
       	shareIntent.setDataAndType(Uri.fromFile(filen), "image/*");
       	shareIntent.putExtra(Intent.EXTRA_STREAM, Uri.fromFile(filen));
		shareIntent.setType("image/*");
		Intent send = Intent.createChooser(shareIntent, null);
		BBAndroidGame._androidGame._activity.startActivity(send);
	}



}
