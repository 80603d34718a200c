package com.jalvonor.util;

import com.jalvonor.AppFixture;
import com.jalvonor.model.ParamModel;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.List;

/**
 * The gauge simulator (stubs/gauge/GaugeSimulator.java) on a socat pseudo-terminal pair, started
 * once per test JVM; its port is named in the program's port setting (PARAM communication_port).
 */
public final class GaugeSim {
	/**
	 * Five members, one per line, written after the header lines of the state file.
	 */
	public static final String MEMBERS = "member=B1;1;120;2024-05-06;3;118,121,125,119\n"
			+ "member=Slab-2F-East-A;1;150;2024-05-06;2;148,152,160,149,151\n"
			+ "member=B3;2;180;2024-05-07;4;181,179,183,178\n"
			+ "member=Floor3-Room-301;1;120;2024-05-08;1;110,131,122\n"
			+ "member=B5;1;100;2024-05-09;2;99,102\n";
	private static File dir;

	private GaugeSim() {
	}

	/** Starts socat and the simulator (first call), gives it this state and names its port. */
	public static synchronized String start(String members) throws Exception {
		// Only the first call starts the processes. The method is synchronized, so concurrent
		// callers cannot start them twice.
		if (dir == null) {
			dir = Files.createTempDirectory("gauge").toFile();
			// The state file exists, empty, before the simulator is started on it.
			Files.write(data().toPath(), new byte[0]);
			List<Process> processes = AppFixture.startOnPty(dir, "GAUGE", "stubs/gauge/GaugeSimulator.java", data().getPath(), "gauge on");
			// The processes outlive the tests, so they are destroyed when the test JVM exits.
			Runtime.getRuntime().addShutdownHook(new Thread(() -> processes.forEach(Process::destroy)));
		}
		// Every call rewrites the whole state file; the running simulator is kept and not
		// restarted.
		Files.write(data().toPath(), ("model=LR-H800\nversion=1.2.3\nnumber=10000384\nprefix=AB\npoweron=237\nkeys=1024\n"
				+ members).getBytes(StandardCharsets.UTF_8));
		// The setting is stored as the port path followed by ";9600".
		ParamModel.getModel().updateParam("communication_port", port() + ";9600");
		return port();
	}

	/** The program's port setting cleared again (the simulator keeps running). */
	public static void stop() {
		ParamModel.getModel().deleteParam("communication_port");
	}

	public static String port() {
		// Relies on dir being set by start; before that, the result reads "null/ttyGAUGE".
		return dir + "/ttyGAUGE";
	}

	public static File data() {
		return new File(dir, "gauge.txt");
	}

	/** The simulator's state file as text. */
	public static String state() throws Exception {
		return new String(Files.readAllBytes(data().toPath()), StandardCharsets.UTF_8);
	}

	public static String log() throws Exception {
		return AppFixture.log(dir, "GAUGE");
	}
}
