package com.ixdanix.model.user;

import com.lorbetro.model.beans.g.LoginResult;

/** The login answer's tokens: the current version's LoginResult under the name this code gives it. */
public class Token extends LoginResult {
}
