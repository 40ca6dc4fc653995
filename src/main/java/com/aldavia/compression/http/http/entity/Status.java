package com.aldavia.compression.http.http.entity;

/** One access status of the media gateway; nothing reads its fields. */
public class Status {
}
