// Stands for androidx.core.provider.FontRequest (final, so it is held and handed on).
package compat;

import androidx.core.provider.FontRequest;

import java.util.List;

/**
 * A downloadable-font request: the provider's authority and package, the certificates that must
 * sign the provider, and the font query.
 */
public final class ContinuationTask {
    public final FontRequest request;

    public ContinuationTask(String providerAuthority, String providerPackage, List<List<byte[]>> certificates, String query) {
        this.request = new FontRequest(providerAuthority, providerPackage, query, certificates);
    }
}
