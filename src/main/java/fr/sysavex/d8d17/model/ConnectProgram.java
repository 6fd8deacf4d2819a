/*
 * Models a scheduled program whose start and end dates go through DateDeserializer, plus a list of
 * interactivities of which only the first is exposed. getTimelineType places the program relative
 * to a given instant, getProgress builds on it, and compareTo orders programs by start date.
 */
package fr.sysavex.d8d17.model;

import android.support.annotation.NonNull;

import com.fasterxml.jackson.databind.annotation.JsonDeserialize;

import java.util.Collections;
import java.util.Date;
import java.util.List;

import fr.sysavex.d8d17.DateDeserializer;

public class ConnectProgram extends LiveProgram implements Comparable<ConnectProgram> {

    public String thirdTitle;
    @NonNull
    List<Interactivity> interactivities = Collections.emptyList();
    @JsonDeserialize(using = DateDeserializer.class)
    Date start;
    @JsonDeserialize(using = DateDeserializer.class)
    Date end;

    public Date getStart() {
        return start;
    }

    public Date getEnd() {
        return end;
    }

    /**
     * Returns the first interactivity, or null when the list is empty.
     */
    public Interactivity getInteractivity() {
        if (interactivities.size() > 0) {
            return interactivities.get(0);
        } else {
            return null;
        }
    }

    public void setInteractivities(List<Interactivity> interactivities) {
        this.interactivities = interactivities;
    }

    public void setEnd(Date end) {
        this.end = end;
    }

    /**
     * Requires start and end to be set. A program whose end equals now already counts as PAST, so
     * the running interval includes start and excludes end.
     */
    public TimelineType getTimelineType(Date now) {
        if (start.after(now)) {
            return TimelineType.FUTURE;
        } else if (end.before(now) || end.equals(now)) {
            return TimelineType.PAST;
        } else {
            return TimelineType.PRESENT;
        }
    }

    public float getProgress(Date now) {
        if (TimelineType.FUTURE == getTimelineType(now)) {
            return 0;
        } else if (TimelineType.PAST == getTimelineType(now)) {
            return 1;
        } else {
            // Reached only when start <= now < end, so totalLength is positive. Example: start
            // 10:00, end 11:00, now 10:15 gives 15/60 = 0.25.
            long currentProgress = now.getTime() - start.getTime();
            long totalLength = end.getTime() - start.getTime();
            return (float) currentProgress / totalLength;
        }
    }

    @Override
    public int compareTo(ConnectProgram connectProgram) {
        return start.compareTo(connectProgram.start);
    }

    public enum TimelineType {
        FUTURE, PAST, PRESENT
    }
}
