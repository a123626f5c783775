/*
 * Checks LogPipelineBuilder and ConsoleLogger against files in a temporary folder and against
 * Robolectric's captured log. context() makes a config whose event and action folders sit under
 * the temp root, and log() builds a pipeline for one event and runs it, the way the host does.
 * Records read from files are decoded twice, while EventEncoder console lines are decoded once.
 * isEnabled is probed at the edges of its table.
 */
package cn.uc.paysdk.log;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import cn.uc.paysdk.log.a.ConsoleLogger;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.Base64;
import java.util.List;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class LogPipelineBuilderTest {
    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();

    /**
     * The folders are only named here, not created; the writer makes them on its first write, so
     * an empty root shows that nothing was written.
     */
    private LogContext context(boolean debug, int level) {
        return new LogContext(new d_2(debug, level, tmp.getRoot() + "/events", tmp.getRoot() + "/actions"));
    }

    private void log(LogContext context, f_2 event) {
        new LogPipelineBuilder().build(context, event).a(context, event);
    }

    private static String decode(String text) {
        return new String(Base64.getDecoder().decode(text), StandardCharsets.UTF_8);
    }

    @Test
    public void enabledEventsAppendTheirEncodedLineToTheTypesFile() throws Exception {
        LogContext context = context(false, 4);
        log(context, new f_2(4, 2, "pay", "order", "created").h("o7").n("42"));
        log(context, new f_2(4, 2, "pay", "order", "paid").n("42"));
        log(context, new f_2(4, 1, "pay", "sdk", "init failed").f(-2));
        List<String> actions = Files.readAllLines(new File(tmp.getRoot(), "actions/" + cn.uc.paysdk.log.b.b_2.a(2)).toPath());
        // Both type 2 events end up in the same file, one line each, so the second write appended
        // and did not start the file over.
        assertEquals(2, actions.size());
        String line = actions.get(0);
        // Base64 has no spaces, so after the stamp the record is a single token.
        assertTrue(line.matches("\\d{4}-\\d\\d-\\d\\d \\d\\d:\\d\\d:\\d\\d\\.\\d{3} \\S+"));
        // substring(24) skips the 23-character stamp yyyy-MM-dd HH:mm:ss.SSS and its space; the
        // unset code, status and duration print as 0.
        assertEquals("level=4;type=2;tag=pay_order;code=0;msg=created;detail=o7;status=0;duration=0;gameID=42",
                decode(decode(line.substring(24))));
        List<String> events = Files.readAllLines(new File(tmp.getRoot(), "events/" + cn.uc.paysdk.log.b.b_2.a(1)).toPath());
        assertTrue(decode(decode(events.get(0).substring(24))).contains("msg=init failed"));
        // The type 1 event goes to the events folder, not to the actions one.
        assertEquals(1, events.size());
    }

    @Test
    public void refusedLevelAndTypeThreeWriteNoFile() {
        LogContext context = context(true, 2);
        f_2 refused = new f_2(3, 2, "pay", "order", "late");
        // A refused event gets only a ConsoleLogger, so no file chain is built for it.
        assertTrue(new LogPipelineBuilder().build(context, refused) instanceof ConsoleLogger);
        log(context, refused);
        // get(0) below is this event's line, so the refused event left no EventEncoder line, while
        // this one is logged but still writes no file.
        log(context, new f_2(5, 3, "pay", "stat", "paid").j(1).f(200).k(35));
        // Nothing was written, not even the folders.
        assertEquals(0, tmp.getRoot().list().length);
        String encoded = ShadowLog.getLogsForTag("EventEncoder").get(0).msg;
        assertEquals("level=5;type=3;tag=pay_stat;code=200;msg=paid;detail=null;status=1;duration=35;gameID=null",
                decode(encoded));
    }

    @Test
    public void isEnabledTableEdges() {
        // Values just outside the table (0 and 8 for the first argument, 0 and 5 for the second)
        // are refused without an exception.
        assertFalse(LogPipelineBuilder.isEnabled(0, 1));
        assertFalse(LogPipelineBuilder.isEnabled(8, 1));
        assertFalse(LogPipelineBuilder.isEnabled(3, 0));
        assertFalse(LogPipelineBuilder.isEnabled(3, 5));
        assertTrue(LogPipelineBuilder.isEnabled(5, 2));
        assertFalse(LogPipelineBuilder.isEnabled(3, 2));
        assertTrue(LogPipelineBuilder.isEnabled(7, 4));
    }

    @Test
    public void consoleLoggerRules() {
        ConsoleLogger console = new ConsoleLogger();
        LogContext quiet = context(false, 4);
        // With debug off, debug, info and mark events print nothing, and neither does a warning
        // whose message is null.
        console.a(quiet, new f_2(1, 2, "a", "b", "debug"));
        console.a(quiet, new f_2(2, 2, "a", "b", "info"));
        console.a(quiet, new f_2(5, 2, "a", "b", "mark"));
        console.a(quiet, new f_2(3, 2, "a", "b", null));
        assertTrue(ShadowLog.getLogsForTag("a_b").isEmpty());
        // An error prints even with debug off; here it is reached through b().
        console.b(quiet, new f_2(4, 2, "a", "b", "error"));
        LogContext debug = context(true, 4);
        console.a(debug, new f_2(5, 2, "a", "b", "buy").h("o7").n("42"));
        console.a(debug, new f_2(5, 3, "a", "b", "paid").j(1).f(200).k(35).n("42"));
        // A type 1 mark is not printed, so only three lines are counted.
        console.a(debug, new f_2(5, 1, "a", "b", "ignored"));
        List<ShadowLog.LogItem> logs = ShadowLog.getLogsForTag("a_b");
        assertEquals(3, logs.size());
        assertEquals("error", logs.get(0).msg);
        // A type 2 mark prints action, detail and gameID; a type 3 mark prints status, code, msg,
        // duration and gameID; the error prints its bare message.
        assertEquals("action:buy;detail:o7;gameID=42", logs.get(1).msg);
        assertEquals("status:1;code:200;msg:paid;duration:35;gameID=42", logs.get(2).msg);
    }
}
