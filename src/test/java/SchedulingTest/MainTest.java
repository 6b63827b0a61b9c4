/*
 * Runs Main end to end against fixed folders and checks the disk afterwards: every PDF under the
 * source, nested ones included, must reach the destination unchanged, one Batch JSON file must
 * list the destination's top-level entries with absolute paths, and the source keeps only its
 * subfolder. A missing source must raise a RuntimeException caused by FileNotFoundException and
 * leave no destination.
 */
package SchedulingTest;

import static org.junit.Assert.*;

import java.io.File;
import java.io.FileNotFoundException;
import java.util.Map;
import java.util.TreeSet;

import org.apache.commons.io.FileUtils;
import org.json.simple.JSONArray;
import org.json.simple.JSONObject;
import org.json.simple.JSONValue;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;

public class MainTest {

	private final File source = new File("D:/PDFWork/MY_DIRECTORY");
	private final File dest = new File("D:/PDFWork/MY_DIRECTORY1");

	@Before
	@After
	public void clean() throws Exception {
		FileUtils.deleteDirectory(new File("D:"));
	}

	@Test
	public void copiesListsAndDeletesTheOriginals() throws Exception {
		String[] files = { "a.pdf", "b.pdf", "sub/c.pdf" };
		// Each file holds its own relative name, so reading it back proves which file landed
		// where.
		for (String name : files) FileUtils.write(new File(source, name), name, "UTF-8");
		Main.main(new String[0]);
		for (String name : files) assertEquals(name, FileUtils.readFileToString(new File(dest, name), "UTF-8"));
		File[] batches = dest.listFiles((d, name) -> name.matches("Batch_.*\\.txt"));
		assertEquals(1, batches.length);
		TreeSet<Object> names = new TreeSet<>();
		for (Object entry : (JSONArray) ((JSONObject) JSONValue.parse(FileUtils.readFileToString(batches[0], "UTF-8"))).get("Files")) {
			Object name = ((Map<?, ?>) entry).get("FileName");
			names.add(name);
			assertEquals(new File(dest, (String) name).getAbsolutePath(), ((Map<?, ?>) entry).get("Path"));
		}
		// TreeSet sorts the names, so listing order does not matter; "sub" appears as a folder
		// entry, not "sub/c.pdf".
		assertEquals("[a.pdf, b.pdf, sub]", names.toString());
		assertArrayEquals(new String[] { "sub" }, source.list());
	}

	@Test
	public void failsWithoutTheSourceFolderAndWritesNoBatch() {
		assertTrue(assertThrows(RuntimeException.class, () -> Main.main(new String[0])).getCause() instanceof FileNotFoundException);
		assertFalse(dest.exists());
	}

}
