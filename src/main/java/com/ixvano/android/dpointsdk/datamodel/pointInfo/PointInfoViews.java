package com.ixvano.android.dpointsdk.datamodel.pointInfo;

/** Views of a point info reply: invalidated points, time-limited points, a stage. */
public interface PointInfoViews {
    interface InvalidDpoint {
        String getInvalidDpoint();

        String getInvalidDpointPeriod();
    }

    interface LimitedDpoint {
        String getLimitedDpoint();

        String getLimitedDpointPeriod();
    }

    interface Stage {
    }
}
