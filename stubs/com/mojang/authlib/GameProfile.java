// Stand-in for the server's API (see README): not the real server.
package com.mojang.authlib;

import java.util.UUID;

public record GameProfile(UUID getId, String getName) {
}
