package upload;

import com.google.android.exoplayer2.util.ParsableByteArray;

/** Receives the payload of each complete section read from a transport stream. */
public interface PacketListener {
    void onPacket(ParsableByteArray data);
}
