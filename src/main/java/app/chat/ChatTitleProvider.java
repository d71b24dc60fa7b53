/*
 * Supplies the token for requests about one chat: the chat's own token when it is set, otherwise
 * the mapped app token from TokenMappingConfigs.
 */
package app.chat;

import chats.Chat;

import tokenmapping.TokenMappingConfigs;

import network.AppTokenProvider;

public final class ChatTitleProvider implements AppTokenProvider {
    public final int variant;
    public final Chat chat;

    @Override // network.AppTokenProvider
    public final String provideToken() {
        // Both branches do the same thing, so the result does not depend on variant, and a null
        // chat token always falls through to the mapped one.
        switch (this.variant) {
            case 0:
                String str = this.chat.token;
                if (str == null) {
                    return TokenMappingConfigs.INSTANCE.getMappedAppToken2();
                }
                return str;
            default:
                String str2 = this.chat.token;
                if (str2 == null) {
                    return TokenMappingConfigs.INSTANCE.getMappedAppToken2();
                }
                return str2;
        }
    }

    public ChatTitleProvider(Chat chat, int i) {
        this.variant = i;
        this.chat = chat;
    }
}
