package SchedulingTest;

import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Date;

import org.apache.commons.io.FileUtils;
import org.flowable.engine.delegate.DelegateExecution;
import org.flowable.engine.delegate.JavaDelegate;
import org.json.simple.JSONArray;
import org.json.simple.JSONObject;

/**
 * Flowable service task: copies every entry of the source directory to a second directory, writes
 * a JSON batch file listing the copies, then deletes the originals by name.
 */
public class Work implements JavaDelegate{

	@SuppressWarnings("unchecked")
	public void execute(DelegateExecution execution) {
		
		File dir = new File("D:/PDFWork/MY_DIRECTORY");//add the path of the directory 
		// Listed before the copy, so the batch file and the deletions cover only entries present
		// now; null if the directory is missing, which makes the copy throw first.
		String[] fileNames = dir.list();
		File source = new File("D:/PDFWork/MY_DIRECTORY");
		File dest = new File("D:/PDFWork/MY_DIRECTORY1");
		try {
		    FileUtils.copyDirectory(source, dest);
		} catch (IOException e) {
			
		    throw new RuntimeException(e);
		}
		JSONArray fileArray=new JSONArray();
		for(String fileName : fileNames) 
   		 {
			 File file = new File("D:/PDFWork/MY_DIRECTORY1/" + fileName);
			 JSONObject fileObj = new JSONObject();
		     fileObj.put("FileName", fileName);
		     fileObj.put("Path", file.getAbsolutePath());
		     fileArray.add(fileObj);
        
   		 }
		JSONObject mainObj = new JSONObject();
		mainObj.put("Files",fileArray);
		FileWriter file;
		try {
						
			// Second-resolution stamp, e.g. 2024.03.05.14.07.09; two runs within one second write
			// the same file name.
			String timeStamp = new SimpleDateFormat("yyyy.MM.dd.HH.mm.ss").format(new Date());
			file = new FileWriter("D://PDFWork//MY_DIRECTORY1//Batch_"+timeStamp+".txt");
			file.write(mainObj.toJSONString());
			file.flush();
			file.close();
		} catch (IOException e) {
			
			throw new RuntimeException(e);
		}
		// remove the originals now that they have been copied and listed
		for(String fileName : fileNames) 
   		 {
			 // delete() returns false for non-empty
			 // subdirectories, leaving them.
			 File original = new File("D:/PDFWork/MY_DIRECTORY/" + fileName);
             original.delete();
   		 }
		
	}

}
