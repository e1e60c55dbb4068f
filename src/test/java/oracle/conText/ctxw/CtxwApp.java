package oracle.conText.ctxw;

import java.awt.Component;
import java.awt.Container;
import java.awt.EventQueue;
import java.awt.Frame;
import java.util.ArrayList;
import java.util.List;

import oracle.sysman.emSDK.client.appContainer.WebApplication;

/** Starts the ConText Manager once per test run, as the README does, and finds its parts. */
public final class CtxwApp {

  private static Frame s_frame;

  private CtxwApp() {
  }

  public static synchronized Frame start() throws Exception {
    if (s_frame == null) {
      WebApplication.main(new String[] {"oracle.conText.ctxw.CtxwMgrApp"});
      for (Frame frame : Frame.getFrames())
        if (frame.isVisible())
          s_frame = frame;
    }
    return s_frame;
  }

  /** The components of the given type under root, in depth-first order. */
  public static <T> List<T> findAll(Container root, Class<T> type) {
    List<T> found = new ArrayList<T>();
    for (Component child : root.getComponents()) {
      if (type.isInstance(child))
        found.add(type.cast(child));
      if (child instanceof Container)
        found.addAll(findAll((Container) child, type));
    }
    return found;
  }

  public static <T> T find(Container root, Class<T> type) {
    List<T> found = findAll(root, type);
    return found.isEmpty() ? null : found.get(0);
  }

  /** Runs the action on the event thread and waits for it. */
  public static void onEventThread(Runnable action) throws Exception {
    EventQueue.invokeAndWait(action);
  }
}
