/*
 * Holds a logging tag that u_2.g builds from "WorkForegroundRunnable", computed once when the
 * class loads.
 */
package app.work.foreground;

import app.image.u_2;

public abstract class WorkForegroundTag {

  public static final String TAG;

  static {
    String tag = u_2.g("WorkForegroundRunnable");
    al.l.e(tag, "tagWithPrefix(\"WorkForegroundRunnable\")");
    TAG = tag;
  }
}
