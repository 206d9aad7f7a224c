/*
 * Activity subclass that carries file and view helpers. Static methods snapshot a view into a
 * JPEG, copy a file or a whole directory tree, delete one file under external storage, and strip
 * view backgrounds. Two instance methods copy files that pass a name filter between a folder and a
 * folder under the external storage root. Copy and save errors are caught and printed, and failure
 * shows as a false or null result where the method returns one. onCreate loads the
 * shared-preferences name from resources.
 */
package mwave.mwcalculator_pro;

import android.app.Activity;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.Environment;
import android.view.View;
import android.view.ViewGroup;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;

public class lib extends Activity {
	/**
	 * Base name of the EULA file that copyFilesToExternal skips, matched as eulaKey + ".xml".
	 */
	private String eulaKey = "eula2";
	private String sharedPrefsName;
	
    /**
     * Writes path + ".jpg" at full JPEG quality from the view's drawing cache, which stays enabled
     * only long enough to copy it into a new bitmap. Returns the file, or null if any step throws.
     */
    public static File saveViewAsJpeg(String path, View view) {
    	File file = null;
		try {
   	    	String fileName = path+".jpg";

   	        // Utilize the Cache
   	        view.setDrawingCacheEnabled(true);              

   	        // Creating a bitmap snapshot from the current state
   	        Bitmap bitmap = Bitmap.createBitmap(view.getDrawingCache());

   	        // Clean up
   	        view.setDrawingCacheEnabled(false);

   	        file = new File(fileName);

   	        // Save image to a Jpeg file
   	        FileOutputStream output = new FileOutputStream(file);
   	        bitmap.compress(Bitmap.CompressFormat.JPEG, 100, output);
   	        output.flush();
   	        output.close();
   	    } catch (Throwable t) {
   	        t.printStackTrace();
   	        file = null;
   	    }
		return file;
    }

    /**
     * Works depth-first: children are visited before removeAllViews, because afterwards
     * getChildCount would be 0. Each view in the tree gets its background callback set to null.
     */
    private static void recycleViews(View view) {
        if(view.getBackground() != null) {
            view.getBackground().setCallback(null);
        }
        if(view instanceof ViewGroup) {
            for(int i = 0; i < ((ViewGroup)view).getChildCount(); i++) {
                recycleViews(((ViewGroup) view).getChildAt(i));
            }
            ((ViewGroup)view).removeAllViews();
        }
    }

    /**
     * Copies in 1 KB chunks until read returns -1 at the end of the stream. FileOutputStream
     * creates dest or overwrites it.
     */
    private static void copyFile(File src, File dest) throws IOException {
        FileInputStream in = new FileInputStream(src);
        FileOutputStream out = new FileOutputStream(dest);

        int len;
        byte[] buf = new byte[1024];
        while((len = in.read(buf)) > 0) {
                out.write(buf, 0, len);
        }

        in.close();
        out.close();
    }

    /**
     * Copies a tree: each file found at any depth is copied to the matching path under dest.
     */
    public static void copyDirectory(String src, String dest) {
        File source, target;
        try {
	        source = new File(src);
	        target = new File(dest);
	        // Directories recurse, and mkdirs creates any missing target folders; a file replaces
	        // any existing target. Each call catches its own exception, so a failure ends only
	        // that call and sibling entries are still copied.
	        if (source.isDirectory()) {
	            if (!target.exists()) target.mkdirs();
	            String[] files = source.list();
	            int filesLength = files.length;
	            for (int i = 0; i < filesLength; i++) {
	                File srcFile = new File(source, files[i]);
	                copyDirectory(srcFile.getPath(), new File(target, files[i]).getPath());
	            }
	        } else {		                
	        	if (target.exists()) {
	            	target.delete();
	        	}
	        	copyFile(source, new File(dest));
	        } 
        }
        catch (Exception e) {
			e.printStackTrace();
		}	        	
    }

    /**
     * Deletes storage root/path/fileName only when the storage state is MEDIA_MOUNTED. Returns
     * true when the file existed and delete was called, and false when storage isn't writable or
     * the file is absent.
     */
    public static boolean deleteExternalFile(String path, String fileName) {
    	boolean success = false;
	    File readFile;
	    boolean mExternalStorageWriteable = false;
	    String state = Environment.getExternalStorageState();
		
		if (Environment.MEDIA_MOUNTED.equals(state)) {
		    //When sdcard is mounted, we can write sdcard
	        mExternalStorageWriteable = true;
		} else if (Environment.MEDIA_MOUNTED_READ_ONLY.equals(state)) {
	        //When sdcard is mounted_ro, we can read sdcard, but we can't write sdcard
	        mExternalStorageWriteable = false;
		} else {
		    //When sdcard state is other meanings(Isn't ready to read or write sdcard)
			mExternalStorageWriteable = false;
		}

		if (mExternalStorageWriteable) {
    		readFile = new File(Environment.getExternalStorageDirectory() + "/" + path + "/" + fileName);
    		if (readFile.exists()){
    			readFile.delete();
    			success = true;
    		}
		}
		return success;
    }   

    /**
     * Detaches backgrounds and empties the view tree, then asks the VM to run garbage collection.
     */
    public static void removeDrawables(View view) {
    	recycleViews(view);
    	System.gc();
    }
    
    /**
     * src is used as given, while dest is relative to the external storage root and made with
     * mkdir, so its parent must already exist. Each file that FileNameFilter accepts is copied; a
     * failed copy sets the result to false but the loop goes on. The result is also false when
     * storage isn't writable or src doesn't exist.
     */
    public boolean copyFilesToExternal(String filter, String src, String dest) {
    	boolean success = true;

        FileNameFilter filterObj = new FileNameFilter(this, filter);

		String state = Environment.getExternalStorageState();
	    boolean mExternalStorageWriteable = false;
		if (Environment.MEDIA_MOUNTED.equals(state)) {
		    //When sdcard is mounted, we can write sdcard
	        mExternalStorageWriteable = true;
		} else if (Environment.MEDIA_MOUNTED_READ_ONLY.equals(state)) {
	        //When sdcard is mounted_ro, we can read sdcard, but we can't write sdcard
	        mExternalStorageWriteable = false;
		} else {
		    //When sdcard state is other meanings(Isn't ready to read or write sdcard)
			mExternalStorageWriteable = false;
		}

		if (mExternalStorageWriteable) {
			File newDir = new File(Environment.getExternalStorageDirectory() + "/" + dest);
			if (!newDir.exists()) newDir.mkdir();
			
			File sdcardDir = new File(src);
			if (sdcardDir.exists()) {
				File[] filenames = sdcardDir.listFiles(filterObj);
				for (int i = 0; i < filenames.length; i++) {
					File writeDir = new File(newDir+"/"+filenames[i].getName());
					// skip the disclaimer and EULA files
					if ((!writeDir.getName().matches("disclaimer.xml")) && (!writeDir.getName().matches(eulaKey+".xml"))) {			
						try {
							copyFile(filenames[i], writeDir);
						}
						catch (IOException e1) {
							e1.printStackTrace();
							success = false;
						}	
					}
				}
			} else {
				success = false;
			}
		} else {
			success = false;
		}
    	return success;
    }    
	
    /**
     * Copies the other way from copyFilesToExternal, with parameters ordered filter, dest, src.
     * src is relative to the external storage root, while dest is used as given and must exist, or
     * the result is false. No names are skipped. If storage isn't mounted or the src folder is
     * missing, nothing is copied and the result stays true.
     */
    public boolean copyFilesFromExternal(String filter, String dest, String src) {
    	File[] file = null;
    	boolean success = true;
    	int i = 0;
    	
    	FileNameFilterAlt filterObj = new FileNameFilterAlt(this, filter);

		String state = Environment.getExternalStorageState();
	    boolean mExternalStorageAvailable = Environment.MEDIA_MOUNTED.equals(state);

		if (mExternalStorageAvailable) {
			File newDir = new File(dest);
			if (newDir.exists()) {			
				File sdcardDir = new File(Environment.getExternalStorageDirectory() + "/" + src);
				if (sdcardDir.exists()) {
					file = sdcardDir.listFiles(filterObj);
				}
				if (file != null) {
					for (i = 0; i < file.length; i++) {
						File writeDir = new File(newDir+"/"+file[i].getName());
						try {
							copyFile(file[i], writeDir);
						}
						catch (IOException e1) {
							e1.printStackTrace();
							success = false;
						}
					}
				}
			} else {
				success = false;
			}
		}                
    	return success;
    }

	@Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    	Resources resources = this.getResources();
        sharedPrefsName = resources.getString(R.string.SHARED_PREFS);
        eulaKey = "eula2";
    }	
}
