package com.bumptech.glide.manager;

/**
 * The shrunk name of Glide's SupportRequestManagerFragment: the headless fragment that ties a
 * RequestManager to a support fragment's lifecycle. Hands on to the served class.
 */
public class u_2 extends SupportRequestManagerFragment {
}
