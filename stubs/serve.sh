#!/bin/sh
# Stand-in for the video API, which can't be had here: serves api/ (the top news list and its
# images) on the loopback port of the app's api_base_url setting.
cd "$(dirname "$0")/api" && exec python3 -m http.server 8765 --bind 127.0.0.1
