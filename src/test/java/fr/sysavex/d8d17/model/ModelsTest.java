/*
 * Checks the models as the app's shared ObjectMapper reads them, from single-quoted JSON turned
 * into real JSON. It covers where a program stands in time and how far it has run, the sort order,
 * when an interactivity counts as interactive, the drawer resources, and the URLs of live content.
 */
package fr.sysavex.d8d17.model;

import static org.junit.Assert.*;

import android.content.Context;

import com.fasterxml.jackson.databind.JsonMappingException;

import fr.sysavex.d8d17.model.ConnectProgram.TimelineType;
import fr.sysavex.d8d17.model.content.LiveContent;
import fr.sysavex.d8d17.model.content.VideoURLs;
import fr.sysavex.d8d17.retrofit.CanalApi;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.IOException;
import java.util.Arrays;
import java.util.Collections;
import java.util.Date;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class ModelsTest {

    /** 2026-12-16T10:00:00+0100 */
    private static final long TEN = 1797411600000L;

    /**
     * The Robolectric application supplies the resources that DrawerItem and LiveContent need.
     */
    private final Context context = RuntimeEnvironment.getApplication();

    private static <T> T read(String json, Class<T> type) throws IOException {
        // This uses the app's mapper, so unknown properties are ignored here just as they are in
        // the app.
        return CanalApi.MAPPER.readValue(json.replace('\'', '"'), type);
    }

    /**
     * Builds a program that ends at a fixed hour. start takes the form HH:mm, and more, when not
     * empty, must begin with a comma because it follows the end property.
     */
    private static ConnectProgram program(String start, String more) throws IOException {
        return read("{'start':'2026-12-16T" + start + ":00+0100',"
                + "'end':'2026-12-16T11:00:00+0100'" + more + "}", ConnectProgram.class);
    }

    @Test
    public void programTellsWhereItStandsInTime() throws IOException {
        ConnectProgram program = program("10:00", ",'interactivities':[{'urlPage':'http://a'},{}]");

        assertEquals(TEN, program.getStart().getTime());
        // One millisecond before the start the program is FUTURE with progress 0. At the start it
        // is already PRESENT, so the start is inclusive.
        assertEquals(TimelineType.FUTURE, program.getTimelineType(new Date(TEN - 1)));
        assertEquals(0f, program.getProgress(new Date(TEN - 1)), 0f);
        assertEquals(TimelineType.PRESENT, program.getTimelineType(new Date(TEN)));
        // The program lasts one hour, so 900000 ms, which is 15 of 60 minutes, is 0.25 of the way
        // through.
        assertEquals(0.25f, program.getProgress(new Date(TEN + 900000)), 0f);
        // At the end the program is PAST and its progress is exactly 1.
        assertEquals(TimelineType.PAST, program.getTimelineType(new Date(TEN + 3600000)));
        assertEquals(1f, program.getProgress(new Date(TEN + 3600000)), 0f);
        // Of the two entries read, the interactivity returned carries the first one's page URL.
        assertEquals("http://a", program.getInteractivity().getUrlPage());
    }

    @Test
    public void programsSortByStartAndMayHaveNoInteractivity() throws IOException {
        ConnectProgram late = program("10:30", "");
        ConnectProgram early = program("09:45", "");
        List<ConnectProgram> programs = Arrays.asList(late, early);
        // ConnectProgram is Comparable, and its order must follow the start time, so the earlier
        // program ends up first.
        Collections.sort(programs);

        assertEquals(Arrays.asList(early, late), programs);
        // With no interactivities in the JSON, getInteractivity returns null.
        assertNull(early.getInteractivity());
        // A start value that does not parse must fail the whole read with a JsonMappingException.
        assertThrows(JsonMappingException.class, () -> program("noon", ""));
    }

    @Test
    public void interactiveWithAPageUrlOrAnSmsNumber() throws IOException {
        // Either a page URL or an SMS number in metas is enough to be interactive. A title and an
        // image alone are not enough.
        assertTrue(read("{'urlPage':'http://a'}", Interactivity.class).isInteractive());
        assertTrue(read("{'metas':{'smsnumber':'71000'}}", Interactivity.class).isInteractive());
        assertFalse(read("{'title':'t','urlImage':'http://i'}", Interactivity.class)
                .isInteractive());
    }

    @Test
    public void everyDrawerTitleAndImageResolves() {
        // Every section index from SECTION_TOP_NEWS to SECTION_SECOND_SCREEN must name a non-empty
        // title and a drawable that loads.
        for (int i = DrawerItem.SECTION_TOP_NEWS; i <= DrawerItem.SECTION_SECOND_SCREEN; i++) {
            assertFalse(context.getString(DrawerItem.baseTitles[i]).isEmpty());
            assertNotNull(context.getDrawable(DrawerItem.baseImages[i]));
        }
        for (int id : new int[]{DrawerItem.arrowsDrawableId(), DrawerItem.fingersDrawableId(),
                DrawerItem.starDrawableId(), DrawerItem.secondScreenDefaultDrawableId()}) {
            assertNotNull(context.getDrawable(id));
        }
    }

    @Test
    public void liveContentPlaysItsUrlInEveryFormat() {
        LiveContent content = new LiveContent("http://live", "diff42");
        String channel = context.getString(2131165414);

        // The category is built from one channel string that is used twice. If the channel were X,
        // the category would be X_LIVE/LIVE_WEB/DIFF_XTV.
        assertEquals(channel + "_LIVE/LIVE_WEB/DIFF_" + channel + "TV", content.getCategory(context));
        assertEquals("diff42", content.getContentIdentifier());
        VideoURLs video = content.getVideo();
        // All nine formats must return the URL given to the constructor.
        for (String url : new String[]{video.getSmoothStreaming(), video.getPetite(),
                video.getMobile(), video.getIphone(), video.getIpad(), video.getHls(),
                video.getHds(), video.getHd(), video.getGrande()}) {
            assertEquals("http://live", url);
        }
    }
}
