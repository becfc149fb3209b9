package com.artifex.mupdfdemo.managers;

/**
 * Reading direction of the open book.
 */
public enum LanguageDirection {
    RTL, LTR
}
