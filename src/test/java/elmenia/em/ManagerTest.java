/*
 * Checks both message paths of Manager through reflection on its private fields: each
 * standard-input line shows in the output area as RECEIVED, and each entered command goes to
 * standard output prefixed with start, is echoed as SENT, and clears the field.
 */
package elmenia.em;

import static org.junit.Assert.assertEquals;

import java.awt.Frame;
import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.PrintStream;

import javax.swing.JTextArea;
import javax.swing.JTextField;

import org.junit.Test;

public class ManagerTest {

	/**
	 * Reading private fields by name ties these tests to Manager keeping fields called output and
	 * input.
	 */
	private static Object field(final Manager manager, final String name) throws Exception {
		final java.lang.reflect.Field field = Manager.class.getDeclaredField(name);
		field.setAccessible(true);
		return field.get(manager);
	}

	@Test
	public void mainShowsEachLineOfStandardInput() throws Exception {
		System.setIn(new ByteArrayInputStream("hello\nbye\n".getBytes()));
		Manager.main(new String[0]);
		// The last frame is taken as the one main just created.
		final Frame[] frames = Frame.getFrames();
		final JTextArea output = (JTextArea) field((Manager) frames[frames.length - 1], "output");
		assertEquals("RECEIVED: hello\nRECEIVED: bye\n", output.getText());
	}

	@Test
	public void enterWritesEachCommandOnceAndClearsTheField() throws Exception {
		final Manager manager = new Manager();
		final JTextField input = (JTextField) field(manager, "input");
		final ByteArrayOutputStream sent = new ByteArrayOutputStream();
		final PrintStream standardOutput = System.out;
		// Standard output is restored in finally, so a failed assertion cannot leave it redirected
		// for later tests.
		System.setOut(new PrintStream(sent, true));
		try {
			for (final String line : new String[] {"go north", "wave"}) {
				input.setText(line);
				input.postActionEvent();
				assertEquals("", input.getText());
			}
		} finally {
			System.setOut(standardOutput);
		}
		assertEquals("start go north\nstart wave\n", sent.toString());
		assertEquals("    SENT: start go north\n    SENT: start wave\n", ((JTextArea) field(manager, "output")).getText());
	}

}
