/*
 * Tests run COGThresholdGraphBuilder in a separate java process on the compiled classes and always
 * add six output flags, each pointing at a temporary-folder file named after the flag. run stores
 * the exit code and the captured stderr in fields, which assertGraph and the tests then read, so
 * run must come first. assertGraph compares each output file with the EXPECTED entry at the same
 * index.
 */
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

/**
 * Runs the program as a user does, in its own JVM on the built classes, on the files in example/.
 */
public class COGThresholdGraphBuilderTest {
  /**
   * Order must match EXPECTED index by index; each flag without its leading dash also names its
   * output file.
   */
  private static final String[] OUTPUT_FLAGS = {"-h", "-d", "-dm", "-v", "-vm", "-e"};
  // Expected content per output flag, for example/ at threshold 500.
  private static final String[] EXPECTED = {
    "3 4 6\n",
    "0 bacteria\n1 archaea\n2 bacteria\n",
    "0 D1\n1 D2\n2 D3\n",
    "0 0\n1 0\n2 1\n3 1\n",
    "0\tD1.C1\n1\tD1.C2\n2\tD2.C2\n3\tD2.C1\n",
    "0 1\n0 2\n3 1\n3 2\n3 0\n2 1\n"
  };

  @Rule
  public TemporaryFolder folder = new TemporaryFolder();

  private int exitCode;
  private String stderr;

  private void run(String... args) throws Exception {
    // Uses the running JVM's java binary and the location this class was loaded from as the
    // classpath, so the child process sees the same build.
    List<String> command = new ArrayList<String>(Arrays.asList(
        new File(System.getProperty("java.home"), "bin/java").getPath(), "-cp",
        new File(COGThresholdGraphBuilder.class.getProtectionDomain().getCodeSource().getLocation().toURI()).getPath(),
        "COGThresholdGraphBuilder"));
    command.addAll(Arrays.asList(args));
    for (String flag : OUTPUT_FLAGS) {
      command.add(flag);
      command.add(new File(folder.getRoot(), flag.substring(1)).getPath());
    }
    // stderr goes to a fresh temporary file and is read only after waitFor returns.
    File error = folder.newFile();
    Process process = new ProcessBuilder(command).redirectError(error).start();
    exitCode = process.waitFor();
    stderr = new String(Files.readAllBytes(error.toPath()));
  }

  private void assertGraph() throws Exception {
    // stderr is the failure message, so a non-zero exit shows what the program printed.
    assertEquals(stderr, 0, exitCode);
    for (int i = 0; i < OUTPUT_FLAGS.length; i++) {
      File output = new File(folder.getRoot(), OUTPUT_FLAGS[i].substring(1));
      assertEquals(OUTPUT_FLAGS[i], EXPECTED[i], new String(Files.readAllBytes(output.toPath())));
    }
  }

  @Test
  public void buildsGraphFromFlags() throws Exception {
    run("-t", "500", "-p", "example/profile.txt", "-m", "example/map.txt", "-l", "example/links.txt");
    assertEquals("", stderr);
    assertGraph();
  }

  @Test
  public void buildsSameGraphFromParameterFileAndWarnsOnUnknownArgument() throws Exception {
    // The parameter file must give the same graph as the first test's flags, while the unknown
    // --verbose only warns.
    run("--parameter-file", "example/parameters.txt", "--verbose");
    assertTrue(stderr, stderr.startsWith("WARNING:"));
    assertGraph();
  }

  @Test
  public void missingInputEndsWithErrorAndExitCodeOne() throws Exception {
    run("-p", "example/missing.txt", "-m", "example/map.txt", "-l", "example/links.txt");
    assertTrue(stderr, stderr.startsWith("ERROR:"));
    assertEquals(1, exitCode);
  }
}
