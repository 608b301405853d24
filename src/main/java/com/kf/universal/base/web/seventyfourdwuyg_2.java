package com.kf.universal.base.web;

public interface seventyfourdwuyg_2 {
}
