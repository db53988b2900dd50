// Jetifies the AAR libraries that still name the old support library (android.support.*), as the
// Android Gradle build does with android.enableJetifier: each AAR of IN_DIR is rewritten into OUT_DIR.
// The support and android.arch AARs themselves are left out (their androidx versions are there),
// except those whose androidx version is not served (named in KEEP).
// usage: java -cp <jetifier-processor class path> Jetify.java IN_DIR OUT_DIR KEEP[,KEEP...]
import com.android.tools.build.jetifier.core.config.ConfigParser;
import com.android.tools.build.jetifier.processor.FileMapping;
import com.android.tools.build.jetifier.processor.Processor;
import java.io.File;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * KEEP entries are file-name prefixes, and the kept test runs before the support and arch
 * exclusion. A kept AAR is therefore copied even when its name starts with one of the excluded
 * prefixes.
 */
public class Jetify {
    public static void main(String[] args) throws Exception {
        File in = new File(args[0]), out = new File(args[1]);
        // The KEEP list is a single comma-separated argument, so an empty or missing third
        // argument fails here before anything is written.
        List<String> keep = Arrays.asList(args[2].split(","));
        out.mkdirs();
        Set<FileMapping> jobs = new HashSet<>();
        for (File aar : in.listFiles()) {
            String name = aar.getName();
            File target = new File(out, name);
            if (keep.stream().anyMatch(name::startsWith)) {
                // A kept AAR is copied unchanged on every run, whatever its date, and it is never
                // counted among the rewritten ones.
                Files.copy(aar.toPath(), target.toPath(), StandardCopyOption.REPLACE_EXISTING);
            } else if (!name.startsWith("com.android.support.") && !name.startsWith("android.arch.")
                    && (!target.exists() || target.lastModified() < aar.lastModified())) {
                // Only AARs that are missing from OUT_DIR, or older there than in IN_DIR, are
                // queued. A rerun over unchanged inputs therefore queues nothing and skips the
                // processor.
                jobs.add(new FileMapping(aar, target));
            }
        }
        if (!jobs.isEmpty()) {
            // The processor is built from the jetifier's default mapping config only when some AAR
            // needs rewriting. All queued AARs then go through one transform call.
            Processor processor = Processor.Companion.createProcessor3(ConfigParser.INSTANCE.loadDefaultConfig(),
                    false, false, true, false, true, null);
            processor.transform2(jobs, true, false);
        }
        // The count covers only the queued rewrites, not the KEEP copies.
        System.out.println("jetify: " + jobs.size() + " AARs rewritten into " + out);
    }
}
