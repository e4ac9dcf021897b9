package com.elbevex.plice;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;

import com.bumptech.glide.Glide;
import com.elbevex.plice.server.ApiServer;

import java.io.IOException;
import java.time.Duration;
import java.lang.reflect.Field;
import java.util.function.BooleanSupplier;

import org.greenrobot.eventbus.EventBus;
import org.junit.After;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/** Runs a job the way a user does: through the app's screens, against the API server stand-in. */
@RunWith(RobolectricTestRunner.class)
public abstract class JobTest {
  protected static ApiServer server;

  @BeforeClass
  public static void startServer() throws IOException {
    // The server is started once per JVM and shared by every subclass, and reset before each test
    // instead. Port 0 takes any free port. The properties must be set before the app reads them.
    if (server == null) {
      server = new ApiServer(0);
      server.start();
      String address = "http://127.0.0.1:" + server.getPort();
      System.setProperty("plice.api.base", address + "/");
      System.setProperty("plice.oss.endpoint", address);
    }
  }

  /** What the main thread threw that nothing caught: on a phone the app would have died of it. */
  private static volatile Throwable crash;

  @Before
  public void resetServer() throws IOException {
    server.reset();
    crash = null;
    // Uncaught errors are recorded rather than thrown here, and tearDown fails the test with them
    // after cleanup.
    Thread.currentThread().setUncaughtExceptionHandler((thread, e) -> crash = e);
  }

  @After
  public void tearDown() throws ReflectiveOperationException {
    // Glide is a singleton, so each test starts with a new one.
    Glide.tearDown();
    // screens of this test are never destroyed: a fresh bus keeps them from receiving the next test's events
    Field bus = EventBus.class.getDeclaredField("defaultInstance");
    bus.setAccessible(true);
    // The next EventBus.getDefault() builds a new bus.
    bus.set(null, null);
    if (crash != null) throw new AssertionError("the app crashed", crash);
  }

  /**
   * Runs the main looper, its clock moving on 50 ms a round (lists start their refresh after a delay), until the
   * condition holds: the server answers on background threads.
   */
  protected static void waitUntil(BooleanSupplier condition) {
    // A wall-clock limit of 10 seconds, since the looper clock is simulated.
    long end = System.currentTimeMillis() + 10000;
    while (true) {
      // This moves the looper clock on and runs the tasks that are due. The sleep below gives the
      // server threads real time.
      shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
      if (condition.getAsBoolean()) return;
      if (System.currentTimeMillis() > end) fail("timed out");
      try {
        Thread.sleep(20);
      } catch (InterruptedException e) {
        throw new AssertionError(e);
      }
    }
  }

  /** Starts the activity that {@code from} started last, as the system would. */
  @SuppressWarnings("unchecked")
  protected static <T extends Activity> T next(Activity from, Class<T> expected) {
    // This consumes the intent. awaitNext only peeks, so the intent is still here.
    Intent intent = shadowOf(from).getNextStartedActivity();
    assertNotNull("no activity started", intent);
    assertEquals(expected.getName(), intent.getComponent().getClassName());
    return Robolectric.buildActivity(expected, intent).setup().get();
  }

  /** Waits until {@code from} starts an activity of the class, then starts it. */
  protected static <T extends Activity> T awaitNext(Activity from, Class<T> expected) {
    waitUntil(() -> shadowOf(from).peekNextStartedActivity() != null);
    return next(from, expected);
  }

  protected static void click(View view) {
    view.performClick();
    // Run the work the click posted before the test looks at the result.
    shadowOf(Looper.getMainLooper()).idle();
  }

  protected static void click(Activity activity, int id) {
    click(activity.findViewById(id));
  }

  protected static String lastToast() {
    return ShadowToast.getTextOfLatestToast();
  }

  protected static android.app.Application app() {
    return RuntimeEnvironment.getApplication();
  }
}
