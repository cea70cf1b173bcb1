package oracle.cluster.consoleapps.helpers;

import java.io.BufferedReader;
import java.io.Console;
import java.io.IOException;
import java.io.InputStreamReader;

/**
 * Console that reads secrets without echo. With no console (input piped), the prompt is printed
 * and a line is read from standard input.
 */
public class HiddenSecretConsoleImpl implements ConsoleInterface {

	/** Shared by all reads, so that a line buffered by one read is seen by the next. */
	private static BufferedReader s_stdin;

	public char[] readPassword(String prompt) {
		Console console = System.console();
		if (console != null) {
			char[] secret = console.readPassword("%s", prompt);
			return secret != null ? secret : new char[0];
		}

		System.out.print(prompt);
		System.out.flush();
		try {
			String line = getStdin().readLine();
			// Ends the prompt's line, as the typed return key does on a console
			System.out.println();
			return line != null ? line.toCharArray() : new char[0];
		} catch (IOException e) {
			return new char[0];
		}
	}

	private static synchronized BufferedReader getStdin() {
		if (s_stdin == null) {
			s_stdin = new BufferedReader(new InputStreamReader(System.in));
		}
		return s_stdin;
	}
}
