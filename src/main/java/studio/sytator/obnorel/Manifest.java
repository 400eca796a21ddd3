/*
 * Holds the app's custom permission name as a string constant.
 */
package studio.sytator.obnorel;

public final class Manifest {
  public static final class permission {
    public static final String JPUSH_MESSAGE = "studio.sytator.obnorel.permission.JPUSH_MESSAGE";
  }
}
