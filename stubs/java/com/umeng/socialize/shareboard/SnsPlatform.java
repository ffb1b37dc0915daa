// Stand-in for Umeng share (com.umeng.socialize.shareboard): a share-board entry (not filled in).
package com.umeng.socialize.shareboard;

public class SnsPlatform {
}
