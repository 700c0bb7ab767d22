// Stand-in for the loot-and-gem mod's GemView: a gem as a tooltip sees it.
package dev.shadowsoffire.apotheosis.socket.gem;

public interface GemView {
    Purity purity();
}
