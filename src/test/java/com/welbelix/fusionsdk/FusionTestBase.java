package com.welbelix.fusionsdk;

import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;

import com.welbelix.fusionsdk.helper.FusionConfigParamsHelper;
import com.welbelix.fusionsdk.listener.FusionSDKListener;

import fusionserver.FusionServer;

import java.lang.reflect.InvocationHandler;
import java.lang.reflect.Method;
import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

/**
 * The game's side: an Activity, a listener that records each callback, the fusion server stand-in.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class FusionTestBase {
	protected final List<String> events = new ArrayList<String>();
	protected Activity activity;
	protected FusionServer server;

	/** Records each callback as its name and arguments, e.g. "onPayFailed 34002 msg". */
	protected final FusionSDKListener listener = (FusionSDKListener) Proxy.newProxyInstance(
			FusionSDKListener.class.getClassLoader(), new Class[] { FusionSDKListener.class }, new InvocationHandler() {
				public Object invoke(Object proxy, Method method, Object[] args) {
					StringBuilder event = new StringBuilder(method.getName());
					for (int i = 0; args != null && i < args.length; i++) {
						event.append(' ').append(args[i]);
					}
					events.add(event.toString());
					return null;
				}
			});

	@Before
	public void createActivity() {
		activity = Robolectric.buildActivity(Activity.class).setup().get();
	}

	@After
	public void stopServer() {
		if (server != null) {
			server.stop();
		}
	}

	protected void startServer(int latestVersionCode) throws Exception {
		server = new FusionServer(FusionConfigParamsHelper.getInstance().getSDKParam("fs_server_url"), latestVersionCode);
	}

	/** Starts the server at the manifest's version and inits the SDK as the game does. */
	protected void initSDK() throws Exception {
		startServer(1);
		FusionSDK.getInstance().init(activity, listener);
		await("onInitSuccess");
	}

	protected void idle() {
		shadowOf(Looper.getMainLooper()).idle();
		try {
			Thread.sleep(10);
		} catch (InterruptedException e) {
			throw new RuntimeException(e);
		}
	}

	/** Runs the main looper until a callback or a log line holds text, and returns it. */
	protected String await(String text) {
		for (int i = 0; i < 1000; i++) {
			idle();
			List<String> lines = new ArrayList<String>(events);
			for (ShadowLog.LogItem item : ShadowLog.getLogs()) {
				lines.add(item.tag + " " + item.msg);
			}
			for (String line : lines) {
				if (line.contains(text)) {
					return line;
				}
			}
		}
		fail("never saw " + text + " in " + events);
		return null;
	}
}
