package com.lorbetro.bean;

public class LoginBean extends Entity {
}
