package com.torvenex

import android.app.Activity

class StatisticsActivity : Activity(){

    /**
     * Inner class, so each instance holds a reference to the enclosing StatisticsActivity. It can
     * only be built from an activity instance, and it keeps that activity reachable while it is
     * referenced.
     */
    inner class datesData {

        // Only set by the constructors that take them; otherwise left null
        var day: String? = null;
        /**
         * Non-null properties with no initializer must be assigned by every one of the three
         * constructors, so a new field of this kind has to be set in all of them.
         */
        var value: Int;
        var date: String? = null;
        var month: String;
        var week: String? = null;
        var year: String;
        var distance: String;
        var fuel: String;
        var time: String;
        var fulldate: String;
        var topspleed: String;
        var mileage: String;
        var idletime: String;
        var accels: String;
        var hardbreak: String;
        var speeding: String;
        var isSelect: Boolean;
        var horshcorner: String;
        var fuelused: String;
        var idletimecost: String;

        /**
         * Day-level record with 19 arguments. It sets day and date and leaves week null.
         */
        constructor(
            _day: String,
            _date: String,
            _month: String,
            _year: String,
            _value: Int,
            _distance: String,
            _fuel: String,
            _time: String,
            _fulldate: String,
            _topspeed: String,
            _mileage: String,
            _idletime: String,
            _accels: String,
            _hardbreak: String,
            _speeding: String,
            _select: Boolean,
            _horshcorner: String,
            _fuelused: String,
            _idletimecost: String
        ) {
            day = _day;
            date = _date
            month = _month;
            year = _year;
            value = _value;
            distance = _distance;
            fuel = _fuel;
            time = _time;
            fulldate = _fulldate;
            topspleed = _topspeed;
            mileage = _mileage;
            idletime = _idletime;
            accels = _accels;
            hardbreak = _hardbreak;
            speeding = _speeding;
            isSelect = _select;
            horshcorner = _horshcorner;
            fuelused = _fuelused;
            idletimecost = _idletimecost;

        }

        /**
         * Week-level record with 18 arguments. It sets week, while day and date stay null. The
         * leading parameters are all Strings, so when called positionally only the argument count
         * tells these constructors apart.
         */
        constructor(
            _week: String,
            _month: String,
            _year: String,
            _value: Int,
            _distance: String,
            _fuel: String,
            _time: String,
            _fulldate: String,
            _topspeed: String,
            _mileage: String,
            _idletime: String,
            _accels: String,
            _hardbreak: String,
            _speeding: String,
            _select: Boolean,
            _horshcorner: String,
            _fuelused: String,
            _idletimecost: String
        ) {
            week = _week;
            month = _month;
            year = _year;
            value = _value;
            distance = _distance;
            fuel = _fuel;
            time = _time;
            fulldate = _fulldate;
            topspleed = _topspeed;
            mileage = _mileage;
            idletime = _idletime;
            accels = _accels;
            hardbreak = _hardbreak;
            speeding = _speeding;
            isSelect = _select;
            horshcorner = _horshcorner;
            fuelused = _fuelused;
            idletimecost = _idletimecost;
        }

        /**
         * Month-level record with 17 arguments. Day, date and week all stay null, so which of them
         * is non-null shows the record's granularity.
         */
        constructor(
            _month: String,
            _year: String,
            _value: Int,
            _distance: String,
            _fuel: String,
            _time: String,
            _fulldate: String,
            _topspeed: String,
            _mileage: String,
            _idletime: String,
            _accels: String,
            _hardbreak: String,
            _speeding: String,
            _select: Boolean,
            _horshcorner: String,
            _fuelused: String,
            _idletimecost: String
        ) {
            month = _month;
            year = _year;
            value = _value;
            distance = _distance;
            fuel = _fuel;
            time = _time;
            fulldate = _fulldate;
            topspleed = _topspeed;
            mileage = _mileage;
            idletime = _idletime;
            accels = _accels;
            hardbreak = _hardbreak;
            speeding = _speeding;
            isSelect = _select;
            horshcorner = _horshcorner;
            fuelused = _fuelused;
            idletimecost = _idletimecost;
        }
    }
}
