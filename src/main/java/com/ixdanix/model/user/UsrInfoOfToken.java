package com.ixdanix.model.user;

import com.lorbetro.model.beans.g.TokenPayload;

/** The user fields inside the access token: the current version's TokenPayload under the name this code gives it. */
public class UsrInfoOfToken extends TokenPayload {
}
