/*
 * Compares two streams byte by byte, returning how many positions differ, -2 if lengths differ, or
 * -1 on a read error; 0 means equal content.
 */
package test.comparison;

import java.io.IOException;
import java.io.InputStream;
import java.util.Comparator;

import org.apache.log4j.Logger;

public class InputStreamComparator implements Comparator<InputStream> { 
	static Logger log = Logger.getLogger(InputStreamComparator.class.getSimpleName());
 
	public int compare(InputStream o1, InputStream o2) {
		int result = 0;
		int counter = 0;
        int b1 = 0;
        int b2 = 0;
        try
        {
			// b2 is read only when o1 gave a byte: for "ab" against "abc" the loop stops after two
			// pairs with "c" still unread in o2.
			while((b1 = o1.read()) >= 0 && (b2 = o2.read()) >= 0)
			{
				if(b1 != b2) {
					result++;
				}
	  	        counter++;
			}
			
			// b1 >= 0 here means o2 ended while o1 still had a byte
			if(b1 >= 0 || o2.read() != -1)
			{
				result = -2;
			}
		} catch (IOException e) {
			result = -1;
			e.printStackTrace();
		}
        log.info(counter+" Bytes verglichen."); 
		return result;
	} 
}
