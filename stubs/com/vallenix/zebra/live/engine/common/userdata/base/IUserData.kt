// Stand-in for the live engine's user data (com.vallenix.zebra.live.engine): a message of the class
// room, told apart by its type code.
package com.vallenix.zebra.live.engine.common.userdata.base

interface IUserData {
    val type: Int
}
