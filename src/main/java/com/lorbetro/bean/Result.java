/*
 * Declares no members, so it carries only what Entity gives it.
 */
package com.lorbetro.bean;

public class Result extends Entity {
}
