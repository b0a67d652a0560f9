package com.torvenex.safety

import com.torvenex.sub.AmberUtils

// Java-style getters that Activity_ConNight (shield preference keys) and Activity_ConIdle (idle-time URL)
// call on AmberUtils. Should AmberUtils declare them itself, its members take precedence over these.
internal fun AmberUtils.getShield_NightModeStartTime() = Shield_NightModeStartTime
internal fun AmberUtils.getShield_NightModeEndTime() = Shield_NightModeEndTime
internal fun AmberUtils.getShield_NightStartDate() = Shield_NightStartDate
internal fun AmberUtils.getShield_NightEndDate() = Shield_NightEndDate
internal fun AmberUtils.getShield_SentryModeType() = Shield_SentryModeType
internal fun AmberUtils.getShield_LockModeType() = Shield_LockModeType
internal fun AmberUtils.getShield_Hours() = Shield_Hours
internal fun AmberUtils.getShield_NightModeType() = Shield_NightModeType
internal fun AmberUtils.getIDLE_TIME() = IDLE_TIME
