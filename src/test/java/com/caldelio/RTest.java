/*
 * Runs aapt to regenerate R.java under target, then checks that each public field of five R nested
 * classes appears in that generated text with the same value.
 */
package com.caldelio;

import static org.junit.Assert.*;

import java.lang.reflect.Field;
import java.nio.file.*;
import org.junit.Test;

public class RTest {
  @Test
  public void aaptGivesEachIdTheValueThatRHolds() throws Exception {
    Process aapt = new ProcessBuilder("aapt", "package", "-f", "-M", "src/main/AndroidManifest.xml", "-S", "src/main/res",
        "-I", "/usr/share/android-framework-res/framework-res.apk", "-J", "target").inheritIO().start();
    // A nonzero exit means aapt failed, and R.java may be absent or stale.
    assertEquals(0, aapt.waitFor());
    String made = new String(Files.readAllBytes(Paths.get("target/R.java")));
    for (Class<?> type : new Class<?>[] { R.attr.class, R.drawable.class, R.integer.class, R.string.class, R.style.class }) {
      for (Field id : type.getFields()) {
        // For example, value 0x7f010000 gives " name=0x7f010000;". The leading space keeps a name
        // from matching the tail of a longer name, and the field name labels any failure.
        assertTrue(id.getName(), made.contains(" " + id.getName() + String.format("=0x%08x;", id.getInt(null))));
      }
    }
  }
}
