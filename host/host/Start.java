/*
 * Runs as a JUnit test under HostRunner, on a fixed 360 by 640 dp xhdpi screen with native
 * graphics. It launches the app through Host and prints the first screen. It then replays an
 * action script line by line, echoing each trimmed line after "> " and handing it to Host.act
 * before printing the screen again.
 */
package host;

import java.io.BufferedReader;
import java.io.FileReader;
import java.io.InputStreamReader;
import org.junit.Test;
import org.junit.runner.JUnitCore;
import org.junit.runner.RunWith;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

/**
 * The start command: opens the app as the launcher does and carries out the actions of the file
 * that -Dactions names ("-" for standard input), one a line, printing the screen after the launch
 * and after each action. Lines starting with # are skipped.
 */
@RunWith(HostRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class Start {

    @Test
    public void run() throws Exception {
        Host host = new Host(System.out);
        host.launch();
        host.screen();
        String file = System.getProperty("actions", "");
        // Without -Dactions, only the launch screen is printed.
        if (file.isEmpty()) {
            return;
        }
        try (BufferedReader reader = new BufferedReader(
                "-".equals(file) ? new InputStreamReader(System.in) : new FileReader(file))) {
            String line;
            while ((line = reader.readLine()) != null) {
                if (line.trim().isEmpty() || line.trim().startsWith("#")) {
                    continue;
                }
                System.out.println("> " + line.trim());
                // A line that act rejects is reported, the screen is not printed, and the run goes
                // on with the next line instead of stopping.
                if (!host.act(line)) {
                    System.out.println("unknown action: " + line);
                    continue;
                }
                host.screen();
            }
        }
    }

    /** Runs the start outside Surefire (standard input reaches it there). */
    public static void main(String[] args) {
        // The exit status is 0 only when every test in Start passed, and 1 otherwise.
        System.exit(JUnitCore.runClasses(Start.class).wasSuccessful() ? 0 : 1);
    }
}
