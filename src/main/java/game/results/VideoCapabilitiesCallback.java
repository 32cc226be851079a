package game.results;

import com.google.android.gms.common.api.Status;
import com.google.android.gms.games.video.VideoCapabilities;

public final class VideoCapabilitiesCallback extends ResultCallbackBase<Object> {
    public VideoCapabilitiesCallback(com.google.android.gms.common.api.internal.BaseImplementation.ResultHolder resultHolder) {
        super(resultHolder);
    }

    @Override
    public final void q(int i, VideoCapabilities videoCapabilities) {
        deliverResult(new ErrorStatusResult(new Status(i, null)));
    }
}
