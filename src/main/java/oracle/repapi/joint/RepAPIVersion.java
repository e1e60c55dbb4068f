package oracle.repapi.joint;

import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;

/**
 *
 * This class helps RepAPI perform the verification of data among different versions
 * of RepAPI.
 *
 */

public class RepAPIVersion implements Serializable {

  /**
   * This must not change, or data already written can no longer be deserialized.
   */
  static final long serialVersionUID = -1589138876954028025L;

  /**
   * Code version, which consists of major version digit, minor version digit, and patch 
   * number.
   */
  public static final int codeVersion         = 0x08010700;
  /**
   * Versions are compared as plain ints, so each new version must be numerically larger than the
   * last.
   */
  public static final int minCompatibleCodeVersion = 0x08010600;

  // Set when a version object is deserialized
  static boolean compatibilityFlag;

  // Code version of the last deserialized data
  static int dataVersion;

  /** 
   * The code version number used to last create the data.
   */
  int dataCodeVersion;

  /** 
   * The minimum compatible code version, from which the data was created. 
   */
  int dataMinCompatibleCodeVersion;

  /**
   * Return an int array indicating the recommended code range for the data
   *
   * @return int array indicating the recommended code range for the data
   */
  public int [] dataRecommendedCodeRange() {
    int [] range = {dataMinCompatibleCodeVersion, dataCodeVersion};
    return range;
  }
  
  /**
   * Return the data version number
   *
   * @return data version number
   */
  public static int getDataVersion() {
    return dataVersion;
  }

  /**
   * Return true if the data was compatible
   *
   * @return true if the data was compatible
   */
  public static boolean isCompatible() {
    return compatibilityFlag;
  }


  /**                                                                                                                                          
   * Test for acceptance of server versions                                                                                                    
   */
  private void readObject(ObjectInputStream s)
    throws IOException, ClassNotFoundException {
    s.defaultReadObject();
    // Results go into static fields, so they describe only the most recently read object. Before
    // any read, they are 0 and false.
    dataVersion = dataCodeVersion;
    // first check if the data requires a newer code version than this one
    if (dataMinCompatibleCodeVersion > codeVersion) {
      compatibilityFlag = false;
    }
    else {
      if (dataCodeVersion >= codeVersion) {
        compatibilityFlag = true;
      }
      else {
        // Rule for compatibility check: Is our compatible version less than or 
        // equal to the data code version.
        if (dataCodeVersion >= minCompatibleCodeVersion && dataCodeVersion < codeVersion) {
          compatibilityFlag = true;
        }
        else
          compatibilityFlag = false;
      }
    }
  }

  private void writeObject(ObjectOutputStream s)
    throws IOException {
    // The versions are stamped before defaultWriteObject so the current ones are written,
    // replacing whatever was read in.
    dataCodeVersion = codeVersion;
    dataMinCompatibleCodeVersion = minCompatibleCodeVersion;
    s.defaultWriteObject();
  }


}
