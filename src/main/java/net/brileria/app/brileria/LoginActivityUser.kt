package net.brileria.app.brileria

/** 用户 **/
class LoginActivityUser(var username: String, var password: String)
