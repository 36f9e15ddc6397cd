package j.m.a.a.u;

/** Views of a point info reply: a = invalidated points, b = time-limited points, c = a stage. */
public interface i_2 {
    interface a {
        String getInvalidDpoint();

        String getInvalidDpointPeriod();
    }

    interface b {
        String getLimitedDpoint();

        String getLimitedDpointPeriod();
    }

    interface c {
    }
}
