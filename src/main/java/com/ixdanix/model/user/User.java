package com.ixdanix.model.user;

import com.lorbetro.model.beans.g.UserInfo2;

/** A user's profile: the current version's UserInfo2 under the name this code gives it. */
public class User extends UserInfo2 {
}
